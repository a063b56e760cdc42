/*
 * Opens one JavaFX window with the client title, makes a new MainLayout its scene root and shows
 * it; main only hands its arguments to launch.
 */
package com.example.bricklog;

import com.example.bricklog.view.MainLayout;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program: one window holding the main layout.
 */
public class Main extends Application {

    @Override
    public void start(Stage stage) {
        stage.setTitle("BRICK LOG Client");
        stage.setScene(new Scene(new MainLayout()));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
