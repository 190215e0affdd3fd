// Stand-in for AndEngine's TimerHandler: an update handler that calls back once per interval of
// elapsed time (several times in one update when the interval is shorter), or only once when it
// does not repeat. setAutoReset(false) stops a repeating timer; setAutoReset(true) starts it again.
package org.andengine.engine.handler.timer;

public class TimerHandler {
	private final float seconds;
	private final ITimerCallback callback;
	private boolean autoReset, done;
	private float elapsed;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void setAutoReset(boolean autoReset) {
		this.autoReset = autoReset;
		this.done = !autoReset;
		this.elapsed = 0;
	}

	public void onUpdate(float secondsElapsed) {
		if (done) {
			return;
		}
		elapsed += secondsElapsed;
		while (!done && elapsed >= seconds) {
			elapsed -= seconds;
			done = !autoReset;
			callback.onTimePassed(this);
		}
	}
}
