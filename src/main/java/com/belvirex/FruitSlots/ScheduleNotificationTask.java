package com.belvirex.FruitSlots;

class ScheduleNotificationTask implements Runnable {
    private final double amount;
    private final String key;

    ScheduleNotificationTask(double eventValue, String lbl)
    {
        amount = eventValue;
        key = lbl;
    }

    @Override
    public void run() {
        // Passes the amount and key on in the same order they were given.
        FruitSlots.getInstance().handleDoubleEvent(amount, key);
    }
}
