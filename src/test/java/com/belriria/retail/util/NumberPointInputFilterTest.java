/*
 * Checks NumberPointInputFilter through a real EditText under Robolectric: each case builds a
 * field with some text, inserts one string at a position and compares the text the filter lets
 * through. The cases cover the length cap with and without a point, letters, a second point, and a
 * two-decimal limit that applies only to digits typed after the point.
 */
package com.belriria.retail.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberPointInputFilterTest {

    private EditText field(String text) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText(text);
        // The filter is set after setText, so the starting text goes in unfiltered and only the
        // later insert is judged.
        edit.setFilters(new InputFilter[]{new NumberPointInputFilter()});
        return edit;
    }

    private String type(EditText edit, int at, String s) {
        edit.getText().insert(at, s);
        return edit.getText().toString();
    }

    @Test
    public void lengthCapDependsOnThePoint() {
        assertEquals("123456", type(field("123456"), 6, "7"));
        assertEquals("12345.67", type(field("12345.6"), 7, "7"));
    }

    @Test
    public void rejectsLettersAndASecondPoint() {
        assertEquals("12", type(field("12"), 2, "a"));
        assertEquals("1.2", type(field("1.2"), 3, "."));
    }

    @Test
    public void twoDecimalsCapOnlyAfterThePoint() {
        assertEquals("12.34", type(field("12.34"), 5, "5"));
        assertEquals("912.34", type(field("12.34"), 0, "9"));
    }
}
