package i0;

/** Stand-in for Compose's empty Modifier companion. */
public final class m_2 extends p_2 {
    public static final m_2 b = new m_2();

    private m_2() {
        super(null);
    }
}
