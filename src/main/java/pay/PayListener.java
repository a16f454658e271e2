package pay;

/** Pay results of the pay helper (no helper reports any). */
public interface PayListener {
}
