package com.belvirex.FruitSlots;

/**
 * Delay and message are captured at construction and passed on unchanged when run.
 */
class ScheduleNotificationTask implements Runnable {
    private final double delay;
    private final String message;

    ScheduleNotificationTask(double inDelay, String inMessage)
    {
        delay = inDelay;
        message = inMessage;
    }

    @Override
    public void run() {
        // Passes the delay and message on to the game.
        FruitSlots.getInstance().scheduleLocalNotification(delay, message);
    }
}
