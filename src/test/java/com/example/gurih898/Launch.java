/*
 * Starts the app through AppTest.launch, which waits until link123 is enabled, then prints the
 * text and enabled state of the four link buttons. It asserts nothing beyond launch's own timeout.
 */
package com.example.gurih898;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's start, run by the README
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Activity activity = AppTest.launch();
        for (int id : new int[] {R.id.linklogin, R.id.linkalternatif, R.id.cs1, R.id.link123}) {
            Button button = activity.findViewById(id);
            System.out.println(button.getText() + " enabled: " + button.isEnabled());
        }
    }
}
