CREATE DATABASE IF NOT EXISTS cakeshop;
CREATE USER IF NOT EXISTS 'cakeshop'@'localhost' IDENTIFIED BY 'cakeshop';
GRANT SELECT, INSERT, UPDATE, DELETE ON cakeshop.* TO 'cakeshop'@'localhost';
USE cakeshop;

CREATE TABLE IF NOT EXISTS brand (
	BrandID INT PRIMARY KEY,
	BrandName VARCHAR(30) NOT NULL
);

CREATE TABLE IF NOT EXISTS cake (
	ProductID INT PRIMARY KEY,
	CakeName VARCHAR(20) NOT NULL,
	BrandID INT NOT NULL,
	Stock INT NOT NULL,
	Price INT NOT NULL,
	FOREIGN KEY (BrandID) REFERENCES brand (BrandID)
);

INSERT IGNORE INTO brand VALUES (1, 'Golden Oven'), (2, 'Sweet Crumb'), (3, 'Choco House');
