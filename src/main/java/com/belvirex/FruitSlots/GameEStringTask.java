package com.belvirex.FruitSlots;

class GameEStringTask implements Runnable {
    private final String url;

    GameEStringTask(String inUrl) {
        url = inUrl;
    }

    @Override
    public void run() {
        // Opens the given URL.
        FruitSlots.getInstance().openUrl(url);
    }
}
