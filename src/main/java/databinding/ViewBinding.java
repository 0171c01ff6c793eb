package databinding;

import android.view.View;

/**
 * A binding whose root view is a screen's content.
 */
public interface ViewBinding {
    View getRoot();
}
