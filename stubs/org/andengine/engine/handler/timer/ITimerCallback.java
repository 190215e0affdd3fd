// Stand-in for AndEngine's ITimerCallback: what a TimerHandler calls when its time is up.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler timerHandler);
}
