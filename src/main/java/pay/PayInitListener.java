package pay;

/** Told the user id and pay type the helper settled on. */
public interface PayInitListener {
    void payInitResult(String userId, String payType);
}
