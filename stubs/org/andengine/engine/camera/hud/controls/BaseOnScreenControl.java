// Stand-in for AndEngine's BaseOnScreenControl: the kind of on-screen control, a scene shown over
// the game, that a control's listener is handed.
package org.andengine.engine.camera.hud.controls;

import org.andengine.entity.scene.Scene;

public abstract class BaseOnScreenControl extends Scene {
}
