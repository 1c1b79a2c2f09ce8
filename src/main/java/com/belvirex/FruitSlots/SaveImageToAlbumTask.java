package com.belvirex.FruitSlots;

class SaveImageToAlbumTask implements Runnable {
    private final String albumTitle;

    SaveImageToAlbumTask(String title) {
        albumTitle = title;
    }

    @Override
    public void run() {
        // Has the gallery pick up the saved image and shows this title.
        FruitSlots.getInstance().saveImageToAlbum(albumTitle);
    }
}
