// Stand-in for the game's ClickEvent (class_2558): an action and its value; class_2559 are the actions by their JSON names.
package net.minecraft;

/**
 * Has no equals, so two events with the same action and value are unequal here, unlike the game's,
 * which compares both.
 */
public class class_2558 {
    private final class_2559 action;
    private final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    public class_2559 method_10845() {
        return action;
    }

    public String method_10844() {
        return value;
    }

    public enum class_2559 {
        field_11749("open_url"),
        field_11746("open_file"),
        field_11750("run_command"),
        field_11745("suggest_command"),
        field_11748("change_page"),
        field_21462("copy_to_clipboard");

        private final String name;

        class_2559(String name) {
            this.name = name;
        }

        public static class_2559 getByName(String name) {
            for (class_2559 action : values()) {
                if (action.name.equals(name)) {
                    return action;
                }
            }
            return null;
        }
    }
}
