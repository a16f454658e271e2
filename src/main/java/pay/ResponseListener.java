package pay;

/** Raw answers of the pay helper (no helper reports any). */
public interface ResponseListener {
}
