package expr;

/**
 * Conversiones de los resultados de las expresiones.
 */
public final class ExpressionUtils
{
    /**
     * Null y cero son falsos; un Boolean vale por si mismo; lo demas es verdadero.
     */
    public static boolean toBoolean(Object value)
    {
        if(value instanceof Boolean)
            return (Boolean) value;
        if(value instanceof Number)
            return ((Number) value).doubleValue() != 0;
        return value != null;
    }
}
