/*
 * Robolectric tests of LoadingAnimation. One test shows the overlay on a real activity, moves the
 * main looper clock forward and reads which resource each frame was built from, to check frame
 * order, stopping and restarting. The other test checks that a context which is not an activity is
 * rejected.
 */
package com.jason.slweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingAnimationTest {
  private final int[] frames = {android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.btn_plus};

  /**
   * Runs whatever the main looper has queued for the given time, then returns the resource id that
   * the view's current drawable was created from.
   */
  private static int frameAfter(int millis, ImageView view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void overlayCyclesFramesUntilStopAndResumesAtKeptPosition() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View decor = activity.getWindow().getDecorView();
    LoadingAnimation loading = LoadingAnimation.newInstance();
    loading.create(activity, frames).start();
    ImageView view = decor.findViewById(R.id.iv_loading);
    // Each 100 ms step moves to the next frame and wraps around, so the fourth step shows
    // frames[0] again.
    assertEquals(frames[0], frameAfter(100, view));
    assertEquals(frames[1], frameAfter(100, view));
    assertEquals(frames[2], frameAfter(100, view));
    assertEquals(frames[0], frameAfter(100, view));

    loading.stop();
    assertNull(decor.findViewById(R.id.iv_loading));
    // After stop the view has left the window and still shows frames[0] after 500 ms, so no frame
    // changes are still scheduled.
    assertEquals(frames[0], frameAfter(500, view));

    // A restart continues from the kept position, so the first step shows frames[1] rather than
    // frames[0].
    loading.create(activity, frames).start();
    assertEquals(frames[1], frameAfter(100, decor.findViewById(R.id.iv_loading)));
    // Creating again with a one-frame array shows that single frame after the next step.
    loading.create(activity, new int[] {frames[0]}).start();
    assertEquals(frames[0], frameAfter(100, decor.findViewById(R.id.iv_loading)));
  }

  @Test(expected = ClassCastException.class)
  public void contextThatIsNoActivityThrows() {
    // An application context is not an Activity, so create is expected to throw
    // ClassCastException.
    LoadingAnimation.newInstance().create(RuntimeEnvironment.getApplication(), frames);
  }
}
