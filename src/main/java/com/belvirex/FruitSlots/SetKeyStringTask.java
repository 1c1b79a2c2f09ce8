package com.belvirex.FruitSlots;

class SetKeyStringTask implements Runnable {
    private final String value;

    SetKeyStringTask(String keyPathValue) {
        value = keyPathValue;
    }

    @Override
    public void run() {
        // Shows this value as a toast.
        FruitSlots.getInstance().showToast(value);
    }
}
