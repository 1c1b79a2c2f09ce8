/*
 * Shares typed content with a title, description, link and image URL through the
 * ActivityResultDispatcher singleton.
 */
package com.belvirex.FruitSlots;

class ShareContentTask implements Runnable {

    private final int shareType;

    private final String title;
    private final String description;

    private final String url;
    private final String image_url;

    ShareContentTask(int _shareType, String _title, String _description, String _url, String _image_url) {
        shareType = _shareType;
        title = _title;
        description = _description;
        url = _url;

        image_url = _image_url;
    }

    @Override
    public void run() {
        try
        {
            ActivityResultDispatcher.getInstance().share(this.shareType,this.title,this.description,this.url, this.image_url);
        } catch (Exception e) {
            // On any exception the native side first hears that the share UI was shown, then that
            // sharing failed, with the share type and a message that may be null.
            LDJniShareKitHelper.didShowShareUI();
            LDJniShareKitHelper.didShareFailed(shareType, e.getLocalizedMessage());
        }
    }
}
