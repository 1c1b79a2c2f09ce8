/*
 * Asks the FruitSlots instance to save an image to the album, passing the stored title string.
 */
package com.belvirex.FruitSlots;

class SaveImageToAlbumTask implements Runnable {
    private final String value;

    SaveImageToAlbumTask(String albumTitle) {
        value = albumTitle;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().saveImageToAlbum(value);
    }
}
