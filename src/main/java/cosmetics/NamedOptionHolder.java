package cosmetics;

/**
 * An option's caption key, added to class_316 by OptionNameAccessor.
 */
public interface NamedOptionHolder {
    String getName();
}
