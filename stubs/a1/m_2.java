package a1;

/** Stand-in for Compose's ComposeUiNode companion: b the node factory, e, f, i its setters. */
public final class m_2 {
    public static final l_2 b = new l_2();
    public static final k_2 e = new k_2();
    public static final k_2 f = new k_2();
    public static final k_2 i = new k_2();
}
