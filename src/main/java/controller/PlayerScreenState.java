package controller;

/**
 * The observable state of the player screen (implemented by player.PlayerController), as the player
 * activity and its view hand it out; users cast it to PlayerController.
 */
public interface PlayerScreenState {
}
