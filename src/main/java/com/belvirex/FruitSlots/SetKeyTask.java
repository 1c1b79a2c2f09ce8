package com.belvirex.FruitSlots;

class SetKeyTask implements Runnable {
    private final String value;

    SetKeyTask(String keyValue) {
        value = keyValue;
    }

    @Override
    public void run() {
        // Saves the image at this value to the album.
        FruitSlots.getInstance().saveImageToAlbum(value);
    }
}
