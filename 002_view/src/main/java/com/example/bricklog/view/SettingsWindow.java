/*
 * A settings pane with a left column of two clickable labels that switches the center between a
 * general-options panel and a server-connection panel. Both panels are stacked in one StackPane,
 * and showGeneralSettings and showServerSettings swap their visibility and order so one is shown
 * at a time. The constructor calls showGeneralSettings last, so the general panel appears first.
 * The Connect button passes the typed address to connectToServer, which recolors and relabels the
 * shared connectionStatus label from the result of simulateServerConnection.
 */
package com.example.bricklog.view;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class SettingsWindow extends BorderPane {

    private final StackPane contentPane; // For switching content between General and Server settings
    private final VBox generalSettings;
    private final VBox serverSettings;
    /**
     * The only visible connection state, written by connectToServer; it starts as "Server Status:
     * Not Connected" on pink, and later updates drop the "Server Status:" prefix.
     */
    private final Label connectionStatus;

    public SettingsWindow() {
        // Left menu for navigation
        VBox menu = new VBox();
        menu.setSpacing(10);
        menu.setPadding(new Insets(10));
        menu.setStyle("-fx-background-color: #f0f0f0;");

        Label generalLabel = new Label("General");
        generalLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        generalLabel.setOnMouseClicked(event -> showGeneralSettings());

        Label serverLabel = new Label("Server");
        serverLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        serverLabel.setOnMouseClicked(event -> showServerSettings());

        menu.getChildren().addAll(generalLabel, serverLabel);
        this.setLeft(menu);

        // Main content area
        contentPane = new StackPane();
        this.setCenter(contentPane);

        // General Settings
        generalSettings = new VBox(10);
        generalSettings.setPadding(new Insets(15));
        generalSettings.setAlignment(Pos.TOP_LEFT);
        Label themeLabel = new Label("Theme:");
        CheckBox darkTheme = new CheckBox("Dark Theme");
        Label layoutLabel = new Label("Layout:");
        CheckBox compactLayout = new CheckBox("Compact Layout");
        generalSettings.getChildren().addAll(themeLabel, darkTheme, layoutLabel, compactLayout);

        // Server Settings
        serverSettings = new VBox(10);
        serverSettings.setPadding(new Insets(15));
        serverSettings.setAlignment(Pos.TOP_LEFT);

        connectionStatus = new Label("Server Status: Not Connected");
        connectionStatus.setFont(new Font("Arial", 14));
        connectionStatus.setTextFill(Color.WHITE);
        connectionStatus.setStyle("-fx-background-color: lightpink; -fx-padding: 5;");
        connectionStatus.setAlignment(Pos.CENTER);
        // An unbounded max width lets the status banner stretch across the whole VBox instead of
        // shrinking to its text.
        connectionStatus.setMaxWidth(Double.MAX_VALUE);

        Label ipLabel = new Label("Server IP:");
        TextField ipField = new TextField();
        ipField.setPromptText("Enter server IP address...");
        Button connectButton = new Button("Connect");
        // The field is read when the button is clicked, not when it is built, so the address
        // tested is whatever is typed at that moment.
        connectButton.setOnAction(e -> connectToServer(ipField.getText()));

        serverSettings.getChildren().addAll(connectionStatus, ipLabel, ipField, connectButton);

        // Add settings panes to the content area
        contentPane.getChildren().addAll(generalSettings, serverSettings);

        // Show General Settings by default
        showGeneralSettings();
    }

    /**
     * Both panels stay children of the StackPane, so the other one must be hidden as well;
     * bringing one to the front alone would still draw both on top of each other.
     */
    private void showGeneralSettings() {
        generalSettings.setVisible(true);
        generalSettings.toFront();
        serverSettings.setVisible(false);
    }

    private void showServerSettings() {
        serverSettings.setVisible(true);
        serverSettings.toFront();
        generalSettings.setVisible(false);
    }

    private void connectToServer(String ipAddress) {
        // Simulate a server connection for now
        boolean isConnected = simulateServerConnection(ipAddress);

        if (isConnected) {
            connectionStatus.setText("Connected");
            connectionStatus.setStyle("-fx-background-color: lightgreen; -fx-padding: 5;");
        } else {
            connectionStatus.setText("Not Connected");
            connectionStatus.setStyle("-fx-background-color: lightpink; -fx-padding: 5;");
        }
    }

    private boolean simulateServerConnection(String ipAddress) {
        // Simulated connection check; replace this with actual backend logic
        return !ipAddress.isEmpty() && ipAddress.equals("127.0.0.1"); // Example: Accept only local IP
    }
}
