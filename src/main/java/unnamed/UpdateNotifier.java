package unnamed;

/**
 * Tells the parts of the app that follow a kind of update (2: the login state) that it changed.
 * No part of the app follows one yet; the login state also reaches the screens as LogOutEvent and
 * through LoginInfoGetter's callbacks.
 */
public class UpdateNotifier {

    public static void notifyListeners(int what, Object data) {
    }
}
