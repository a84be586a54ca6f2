// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.render.glrender;

/**
 * Base type of the GL renders; only used as a parameter type (app/render/RenderListener).
 */
public abstract class GSYVideoGLViewBaseRender {
}
