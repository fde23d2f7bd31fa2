package w;

/** Stand-in for Compose's SkippableUpdater: wraps the composer. */
public final class j2_2 {
    public final m_2 a;

    public j2_2(m_2 composer) {
        a = composer;
    }
}
