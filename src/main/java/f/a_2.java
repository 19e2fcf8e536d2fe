package f;

import java.util.Arrays;

/**
 * Record hashCode helper, as left by record desugaring.
 */
public final class a_2 {
    /**
     * Hash of the record class and its field values. Records are equal only when their classes are
     * the same and Arrays.equals holds for the values, so equal records get equal hashes.
     */
    public static int a(Class<?> recordClass, Object[] fieldValues) {
        return 31 * recordClass.hashCode() + Arrays.hashCode(fieldValues);
    }
}
