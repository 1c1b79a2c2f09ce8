package com.belvirex.FruitSlots;

class ShowAlertTask implements Runnable {

    private final String first;
    private final String second;

    private final String third;

    /**
     * The parameter names speak of events, but the values are passed straight to showAlert in the
     * same order.
     */
    ShowAlertTask(String strEventType, String strEventId, String eventLabel) {

        first = strEventType;
        second = strEventId;
        third = eventLabel;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().showAlert(this.first, this.second, this.third);
    }
}
