package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the cocos2d-x engine's GL view, which is not in this repository: a GLSurfaceView
 * that keeps the config sizes it was given, since nothing renders here to show them.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    /** Red, green, blue, alpha, depth and stencil sizes from setEGLConfigChooser. */
    public int[] configSizes;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        super.setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
        configSizes = new int[] {red, green, blue, alpha, depth, stencil};
    }
}
