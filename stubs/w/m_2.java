package w;

/** Stand-in for Compose's Composer type; w.r_2 implements it. */
public interface m_2 {
}
