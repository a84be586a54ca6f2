/*
 * Callback reporting a GL render change together with a type string, a position and a selected
 * flag.
 */
package app.render;

public interface RenderListener {

    void onRenderChanged(com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender model, String type, int position, boolean isSelect);

}
