package com.belvirex.FruitSlots;

/**
 * All four strings are captured at construction and passed unchanged, in the same order, to
 * sendFeedbackEmail when it runs.
 */
class OpenSupportMailTask implements Runnable {
    private final String address;
    private final String title;
    private final String content;
    private final String extra;

    OpenSupportMailTask(String address, String title, String content, String extra) {
        this.address = address;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Opens the mail chooser with the device details appended to the content.
        FruitSlots.getInstance().sendFeedbackEmail(address, title, content, extra);
    }
}
