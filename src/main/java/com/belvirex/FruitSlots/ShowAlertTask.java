/*
 * Shows an alert through the FruitSlots instance with the stored title, message and single button
 * label, passed in that order when run.
 */
package com.belvirex.FruitSlots;

class ShowAlertTask implements Runnable {

    private final String title;
    private final String message;

    private final String buttonTitle;

    ShowAlertTask(String alertTitle, String alertMessage, String alertButtonTitle) {

        title = alertTitle;
        message = alertMessage;
        buttonTitle = alertButtonTitle;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().showAlert(this.title, this.message, this.buttonTitle);
    }
}
