/*
 * Wraps one YAML file, dir/nameFile.yml, which the constructor loads once and keeps in memory. The
 * typed set methods change only that in-memory copy until save writes it back to disk. Each getter
 * that takes a second argument returns that argument unchanged when the key is not set, so callers
 * supply their own default. The one-argument getters return whatever the underlying configuration
 * gives for a missing key.
 */
package me.brarefen.Snowmen;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {

	private File file;
	private FileConfiguration conf;

	public ConfigHandler(String nameFile, String dir, Snowmen instance){

		// The .yml suffix is added here, so callers pass a bare name such as "config", which gives
		// dir/config.yml.
		file = new File(dir,nameFile + ".yml");
		// A missing file is not an error here: loading yields an empty configuration, so isSet is
		// false for every key until values are set.
		conf = YamlConfiguration.loadConfiguration(file);
	}

	public void set(String property, String value){
		conf.set(property,value);
	}

	public void set(String property, boolean value){
		conf.set(property,value);
	}

	public void set(String property, int value){
		conf.set(property,value);
	}

	public void set(String property, long value){
		conf.set(property,value);
	}

	public void set(String property, double value){
		conf.set(property,value);
	}

	public void set(String property, List<?> value){
		conf.set(property,value);
	}

	public String getString(String property){
		return(conf.getString(property));
	}

	public String getString(String property, String value){

		// The fallback is kept only while the key is absent. For example, getString("Used item
		// name", "Snowballs") gives the stored name once that key exists.
		if (isSet(property)) {
			value = conf.getString(property);
		}
		return(value);
	}


	public boolean getBoolean(String property){
		return(conf.getBoolean(property));
	}

	public boolean getBoolean(String property, boolean value){

		if (isSet(property)) {
			value = conf.getBoolean(property);
		}
		return(value);
	}

	public double getDouble(String property){
		return(conf.getDouble(property));
	}

	public double getDouble(String property, double value){

		if (isSet(property)) {
			value = conf.getDouble(property);
		}
		return(value);
	}

	public long getLong(String property){
		return(conf.getLong(property));
	}

	public long getLong(String property, long value){

		if (isSet(property)) {
			value = conf.getLong(property);
		}
		return(value);
	}


	public List<?> getList(String property){
		return(conf.getList(property));
	}

	public List<?> getList(String property, List<?> value){

		if (isSet(property)) {
			value = conf.getList(property);
		}
		return(value);
	}

	public int getInt(String property){
		return(conf.getInt(property));
	}

	public int getInt(String property, int value){

		if (isSet(property)) {
			value = conf.getInt(property);
		}
		return(value);
	}

	public Object get(String property) {
		return(conf.get(property));
	}

	public Object getObject(String property, Object value) {

		if (isSet(property)) {
			value = conf.get(property);
		}
		return(value);
	}

	public boolean isSet(String property) {
		if (conf.isSet(property)) {
			return(true);
		} else {
			return(false);
		}
	}


	/**
	 * Reports whether the file is on disk now, not whether any key was loaded, so it is false for
	 * a new file until the first save succeeds.
	 */
	public boolean exists(){

		if(file.exists()){
			return(true);
		}
		else{
			return(false);
		}
	}

	/**
	 * Writes the whole in-memory configuration to the file. An IOException is discarded and
	 * reported only as false.
	 */
	public boolean save(){
		try {
			conf.save(file);
			return(true);
		} catch (IOException e1) {
			return(false);
		}
	}
}
