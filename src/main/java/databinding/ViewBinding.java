package databinding;

/** A binding whose root is a screen's content. */
public interface ViewBinding {
    android.view.View getRoot();
}
