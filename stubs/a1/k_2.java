package a1;

/** Stand-in for a Compose node setter (measure policy, locals, key hash); there are no nodes to set. */
public final class k_2 {
}
