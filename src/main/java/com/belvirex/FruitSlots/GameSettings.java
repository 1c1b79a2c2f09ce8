package com.belvirex.FruitSlots;

import android.graphics.Point;

/**
 * Holds plain per-session flags and sizes with no persistence; setters store whatever they receive
 * and do no checks.
 */
public class GameSettings {

    /**
     * These level fields are public and not final, so any code can change them; the interstitial
     * task compares against LEVEL_5.
     */
    public static int LEVEL_0 = 0;
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    public static int LEVEL_4 = 4;
    public static int LEVEL_5 = 5;

    private boolean paused = false;

    private boolean musicOn = true;

    /**
     * Sound and notifications start off, while music, vibration and ads start on.
     */
    private boolean soundOn = false;

    private boolean vibrationOn = true;

    private boolean notificationsOn = false;

    /**
     * Both sizes stay at 0 by 0 until set; the setters store the caller's Point object itself, not
     * a copy.
     */
    private Point screenSize = new Point(0, 0);

    private Point designSize = new Point(0, 0);

    private boolean adEnabled = true;

    private boolean debugFlag = false;

    private boolean rateDialogShown = false;

    public void setScreenSize(Point _screenSize) {
        screenSize = _screenSize;
    }

    public void setMusicOn(boolean _musicOn) {
        musicOn = _musicOn;
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    public void setDesignSize(Point designSize) {
        this.designSize = designSize;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setVibrationOn(boolean vibrationOn) {
        this.vibrationOn = vibrationOn;
    }

    public boolean isVibrationOn() {
        return vibrationOn;
    }

    public void setNotificationsOn(boolean notificationsOn) {
        this.notificationsOn = notificationsOn;
    }

    public boolean isNotificationsOn() {
        return notificationsOn;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public void setAdEnabled(boolean _isAdEnabled) {
        adEnabled = _isAdEnabled;
    }

    public void setRateDialogShown(boolean _rateDialogShown) {
        rateDialogShown = _rateDialogShown;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setPaused(boolean _paused) {
        paused = _paused;
    }

    public boolean isRateDialogShown()
    {
        return rateDialogShown;
    }

    public boolean isPaused() {
        return paused;
    }

}
