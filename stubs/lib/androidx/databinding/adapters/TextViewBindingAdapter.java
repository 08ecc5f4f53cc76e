/* Stand-in for data binding's TextViewBindingAdapter (databinding-adapters is not served here):
 * android:text for the generated bindings; the text is only set when it differs. */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : text.equals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
