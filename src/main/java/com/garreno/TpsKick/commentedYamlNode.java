package com.garreno.TpsKick;

public class commentedYamlNode {

	String name;

	public commentedYamlNode(String name) {
		this.name = name;
	}
}
