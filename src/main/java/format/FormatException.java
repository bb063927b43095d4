package format;

/**
 * Thrown by the format options when a value breaks their rules; code tells which rule (103: invalid options).
 */
public class FormatException extends Exception {
    public final int code;

    public FormatException(String message, int code) {
        super(message);
        this.code = code;
    }
}
