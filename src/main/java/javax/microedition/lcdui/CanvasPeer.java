/*
 * Maps digit key codes to game actions; every other key code gives 0.
 */
package javax.microedition.lcdui;

class CanvasPeer {
	// The game actions of the keys '0' to '9': 2 UP, 4 LEFT, 6 RIGHT, 8 DOWN, 5 FIRE, 1 3 7 9 GAME_A to GAME_D.
	private static final int[] GAME_ACTIONS = {0, 9, 1, 10, 2, 8, 5, 11, 6, 12};

	static int getGameAction(int keyCode) {
		// '2' is code 50, index 2, action 1; '*' lies outside the digits and gives 0.
		return keyCode >= '0' && keyCode <= '9' ? GAME_ACTIONS[keyCode - '0'] : 0;
	}
}
