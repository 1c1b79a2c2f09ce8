package com.belvirex.FruitSlots;

class SetStringTask implements Runnable {
    private final String value;

    SetStringTask(String progressValue) {
        value = progressValue;
    }

    @Override
    public void run() {
        // Shows a progress indicator with this text.
        FruitSlots.getInstance().showProgress(value);
    }
}
