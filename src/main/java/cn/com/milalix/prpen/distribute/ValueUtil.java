/*
 * Converts a long to an int count of hundreds; integer division truncates toward zero, so 250
 * gives 2 and -250 gives -2.
 */
package cn.com.milalix.prpen.distribute;

public class ValueUtil {

    public static int divideBy100(long value) {
        return (int) value / 100;
    }

}
