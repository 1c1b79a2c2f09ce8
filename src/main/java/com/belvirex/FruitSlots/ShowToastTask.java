package com.belvirex.FruitSlots;

class ShowToastTask implements Runnable {
    private final String message;

    ShowToastTask(String text) {
        message = text;
    }

    @Override
    public void run() {
        // Shows this message as a toast.
        FruitSlots.getInstance().showToast(message);
    }
}
