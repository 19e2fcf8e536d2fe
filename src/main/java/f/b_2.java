package f;

/**
 * Record toString helper, as left by record desugaring.
 */
public final class b_2 {
    /**
     * Builds "Name[field=value, ...]" with the simple class name; fieldNames holds the names
     * separated by ';' in the order of fieldValues.
     */
    public static String a(Object[] fieldValues, Class<?> recordClass, String fieldNames) {
        String[] names = fieldNames.isEmpty() ? new String[0] : fieldNames.split(";");
        StringBuilder builder = new StringBuilder(recordClass.getSimpleName()).append('[');
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(names[i]).append('=').append(fieldValues[i]);
        }
        return builder.append(']').toString();
    }
}
