package com.belvirex.FruitSlots;

class ShareContentTask implements Runnable {

    private final int methodId;

    private final String title;
    private final String description;

    private final String image_path;
    private final String extra_url;

    ShareContentTask(int _methodId, String _title, String _description, String _image_path, String _extra_url) {
        methodId = _methodId;
        title = _title;
        description = _description;
        image_path = _image_path;

        extra_url = _extra_url;
    }

    @Override
    public void run() {
        try
        {
            // Any exception is turned into the native share-UI-shown callback followed by a
            // failure callback.
            ActivityResultDispatcher.getInstance().share(this.methodId,this.title,this.description,this.image_path, this.extra_url);
        } catch (Exception e) {
            // Marks the share UI as shown before the failure, so the native side sees the same
            // sequence it gets on a normal attempt.
            LDJniShareKitHelper.didShowShareUI();
            LDJniShareKitHelper.didShareFailed(methodId, e.getLocalizedMessage());
        }
    }
}
