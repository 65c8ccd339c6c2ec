package requests;

/**
 * Version of the request protocol that RequestCallback speaks.
 */
public final class Constants {
    public static final int VERSION = 1;

    private Constants() {
    }
}
