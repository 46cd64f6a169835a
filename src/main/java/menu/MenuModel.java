package menu;

// A menu whose item selections go to a callback.
public class MenuModel {
}
