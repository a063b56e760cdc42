package com.example.bricklog.view;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Application shell with the title on top, the menu on the left and the add button at the bottom.
 * The center stays empty until Gallery or Settings is clicked.
 */
public class MainLayout extends BorderPane {

    private VBox menu;

    public MainLayout() {
        // Title and copyright (centered)
        Label title = new Label("BRICK LOG Client");
        title.setStyle("-fx-font-size: 24px; -fx-font-weight: bold;");

        Label copyright = new Label("built by Sam Carter \u00a9 2024");
        copyright.setStyle("-fx-font-size: 14px;");

        // Center the title and copyright
        VBox titleBox = new VBox(title, copyright);
        titleBox.setAlignment(Pos.CENTER);
        titleBox.setPadding(new Insets(10));
        VBox topContainer = new VBox(titleBox); // Wrap the title in a VBox
        setTop(topContainer);

        // Menu (vertical) on the left
        menu = new VBox();  // Initialize menu
        menu.setSpacing(10);
        menu.setPadding(new Insets(10));
        menu.setStyle("-fx-background-color: #f0f0f0;");

        // Search field (not added to the layout)
        TextField searchField = new TextField();
        searchField.setPromptText("Search...");

        // Menu items
        Label galleryLabel = new Label("Gallery");
        galleryLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        galleryLabel.setOnMouseClicked(event -> switchToGalleryLayout()); // Set event handler

        Label settingsLabel = new Label("Settings");
        settingsLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        settingsLabel.setOnMouseClicked(event -> switchToSettingsLayout()); // Set event handler

        // Add menu items to the menu
        menu.getChildren().addAll(
                new Label("Menu"),
                galleryLabel,
                settingsLabel
        );


        setLeft(menu);

        // "+" button in the bottom-right corner
        Button addButton = new Button("+");
        addButton.setStyle("-fx-font-size: 24px; -fx-background-color: lightblue;");
        addButton.setOnAction(event -> showAddDialog());

        // Position button in the bottom-right corner
        HBox buttonContainer = new HBox(addButton);
        buttonContainer.setAlignment(Pos.BOTTOM_RIGHT);
        buttonContainer.setPadding(new Insets(10));
        setBottom(buttonContainer);
    }

    private void showAddDialog() {
        // Create a dialog window
        Dialog<ButtonType> dialog = new Dialog<>();
        dialog.setTitle("Add Build");

        // Create the form (name and builder)
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(20));

        TextField nameField = new TextField();
        nameField.setPromptText("Build Name");
        TextField builderField = new TextField();
        builderField.setPromptText("Builder Name");

        grid.add(new Label("Name:"), 0, 0);
        grid.add(nameField, 1, 0);
        grid.add(new Label("Builder:"), 0, 1);
        grid.add(builderField, 1, 1);

        dialog.getDialogPane().setContent(grid);
        // Including CANCEL lets the window's close control dismiss the dialog, which is then
        // treated as CANCEL.
        dialog.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);

        // Handle dialog result
        dialog.setResultConverter(button -> {
            if (button == ButtonType.OK) {
                String name = nameField.getText();
                String builder = builderField.getText();
                System.out.println("Name: " + name + ", Builder: " + builder);
            }
            return null;
        });

        dialog.showAndWait();
    }

    /**
     * Each click builds a fresh view, so the gallery's grid/list choice starts over on every
     * switch.
     */
    private void switchToGalleryLayout() {
        // Create a new gallery layout (content)
        GalleryLayout galleryLayout = new GalleryLayout();
        setCenter(galleryLayout);  // Set it as the center content of the MainLayout
    }

    /**
     * A fresh settings view also resets the selected section and the connection status to "Not
     * Connected".
     */
    private void switchToSettingsLayout() {
        // Create a new settings layout (content)
        SettingsWindow settingsLayout = new SettingsWindow();
        setCenter(settingsLayout);  // Set it as the center content of the MainLayout
    }
}
