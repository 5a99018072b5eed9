/*
 * Callback that receives a Button along with an int.
 */
package support;

import android.widget.Button;

public interface ButtonClickListener {
    void onClick(Button button, int i);
}
