/*
 * Test fixtures that assemble entity objects through their builders, or in one case through plain
 * setters. Each method fills the fields it does not take as parameters with fixed sample values.
 * The methods chain: a country feeds the time zone and state, those feed the city, then the area.
 * An organization feeds an org entity, which with the area yields a store, then a store unit, a
 * loyalty record, a bill and its line items. Several methods read ids from their arguments to
 * build keys, so those arguments must be non-null and already carry the ids.
 */
package com.telverix.utils;

import com.telverix.shopbook.data.entity.Area;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.BillLineitem;
import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.ClusterUserAssignment;
import com.telverix.shopbook.data.entity.ClusterValue;
import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.DataTypeForClient;
import com.telverix.shopbook.data.entity.InventoryItem;
import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import com.telverix.shopbook.data.entity.InventoryMaster;
import com.telverix.shopbook.data.entity.LoggableUser;
import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.OrgEntityType;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.OutlierStatus;
import com.telverix.shopbook.data.entity.State;
import com.telverix.shopbook.data.entity.Store;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.TimeZone;
import com.telverix.shopbook.data.entity.User;
import com.telverix.shopbook.data.entity.builder.AreaBuilder;
import com.telverix.shopbook.data.entity.builder.BillBuilder;
import com.telverix.shopbook.data.entity.builder.BillLineitemBuilder;
import com.telverix.shopbook.data.entity.builder.CityBuilder;
import com.telverix.shopbook.data.entity.builder.ClusterBuilder;
import com.telverix.shopbook.data.entity.builder.ClusterUserAssignmentBuilder;
import com.telverix.shopbook.data.entity.builder.ClusterValueBuilder;
import com.telverix.shopbook.data.entity.builder.CountryBuilder;
import com.telverix.shopbook.data.entity.builder.InventoryItemAttributeValueBuilder;
import com.telverix.shopbook.data.entity.builder.InventoryItemBuilder;
import com.telverix.shopbook.data.entity.builder.InventoryMasterBuilder;
import com.telverix.shopbook.data.entity.builder.LoggableUserBuilder;
import com.telverix.shopbook.data.entity.builder.LoyaltyBuilder;
import com.telverix.shopbook.data.entity.builder.OrgEntityBuilder;
import com.telverix.shopbook.data.entity.builder.OrganizationBuilder;
import com.telverix.shopbook.data.entity.builder.StateBuilder;
import com.telverix.shopbook.data.entity.builder.StoreBuilder;
import com.telverix.shopbook.data.entity.builder.StoreUnitBuilder;
import com.telverix.shopbook.data.entity.builder.TimeZoneBuilder;
import com.telverix.shopbook.data.entity.builder.UserBuilder;

import java.util.Date;
import java.util.Random;

/**
 * Has only static methods and no fields, so calls share no state beyond what the caller passes
 * from one to the next.
 */
public class TestBuilderUtils {

	/**
	 * Delegates with a fixed organization name, for tests where the name does not matter.
	 */
	public static Organization createOrganization() {
		return createOrganization("Default Organization");
	}
	
	/**
	 * Base currency and default time zone ids are set to -1 rather than linked to any time zone or
	 * currency object built here.
	 */
	public static Organization createOrganization(String orgName){
		return OrganizationBuilder.organization()
				.setAddress("Bangalore")
				.setName(orgName)
				.setPhone("22222222")
				.setReportingEmail("reports@org.example")
				.setBaseCurrencyID(-1)
				.setActive(true)
				.setDefaultTimeZoneID(-1)
				.build();
	}

    /**
     * The mobile number is a single random digit from 0 to 9, so only ten values exist and
     * repeated calls can collide; use the other overload where distinct numbers matter.
     */
    public static User createCustomer(Organization org){
        Random ran = new Random();
       return createCustomer(org, String.valueOf(ran.nextInt(10)));
    }

	/**
	 * Every customer built here shares the same name, email, username and password hash; only the
	 * organization and mobile number vary.
	 */
	public static User createCustomer(Organization organization, String mobile){

		return UserBuilder.user().setFirstName("Demo")
				.setLastName("User")
				.setMobileNumber(mobile)
				.setEmail("demo.user@mail.example")
				.setTag("ind")
				.setUsername("uname")
				.setOrganization(organization)
				.setInactive(false)
				.setPasswordHash("md5Hash")
				.build();
	}
	
	/**
	 * Takes no arguments and starts the location chain; its result goes to createTimeZone,
	 * createState, createCity and createArea, and lastUpdated is the current time.
	 */
	public static Country createCountry(){
		return CountryBuilder.country()
				.setCapital("BLR")
				.setCode("BL")
				.setIsoName("IN")
				.setLastUpdated(new Date())
				.setLastUpdatedBy(1)
				.setMobileCountryCode("91")
				.setMobileLengthCsv("9876543210")
				.setMobileRegex("regex")
				.setName("India")
				.setNumericCode(91)
				.setShortName("IN")
				.build();
	}
	
	public static TimeZone createTimeZone(Country country){
		
		return TimeZoneBuilder.timeZone()
								.setComments("test")
								.setCoordinates("21323")
								.setCountry(country)
								.setStdOffset("21312")
								.setTimeZone("+5:30")
								.build();
	}
	
	/**
	 * The state is tied only to the country, while the city later takes both.
	 */
	public static State createState(Country country){
		
		return StateBuilder.state()
										.withStateName("KA")
										.withCountry(country)
										.build();
	}
	
	/**
	 * Nothing here checks that the state and time zone belong to the given country, so callers
	 * should build all three from the same country.
	 */
	public static City createCity(Country country, State state, TimeZone timeZone){
		return CityBuilder.city()
				.setCityName("BLR")
				.setCountry(country)
				.setState(state)
				.setTimeZone(timeZone)
				.build();
	}
	
	/**
	 * createStore later reads the city back from this area, so the city passed here also becomes
	 * the store's city.
	 */
	public static Area createArea(Country country, State state, City city){
		return AreaBuilder.area()
				.setAreaName("BTM")
				.setCity(city)
				.setCountry(country)
				.setState(state)
				.build();
	}
	
	/**
	 * The key pairs a fixed first component of 1 with the organization's id, so two org entities
	 * built for one organization get the same key values; org must be non-null because getId is
	 * called on it.
	 */
	public static OrgEntity createOrgEntity(Organization org, OrgEntityType orgEntityType){
		return OrgEntityBuilder.orgEntity()
		.setActive(true)
		.setCode("A")
		.setCurrencyId(1)
		.setDescription("Or Entity Desc")
		.setPk(new OrgEntity.OrgEntityPK(1, org.getId()))
		.setLanguageId(1)
		.setLastUpdatedBy(-1)
		.setLastUpdatedOn(new Date())
		.setName("Org Entity")
		.setOrganization(org)
		.setTimeZoneId(1)
		.setType(orgEntityType)
		.build();
	}
	
	
	/**
	 * Links to the org entity only by its id in refId and fixes the type to TILL whatever the org
	 * entity's own type is; the password is an empty string.
	 */
	public static LoggableUser createLoggableUser(Organization org, OrgEntity orgEntity){
		return LoggableUserBuilder.loggableUser()
				.setPk(new LoggableUser.LoggableUserPK(org.getId()))
				.setRefId(orgEntity.getId())
				.setType(OrgEntityType.TILL)
				.setActive(true)
				.setOrganization(org)
				.setPassword("")
				.setEmail("staging.store@mail.example")
				.setUsername("hm.test")
				.setPasswordValidity(new Date())
				.setSecretQuestion("Q")
				.setSecretAnswer("A")
				.setLastLogin(new Date())
				.setLastUpdatedBy(-1)
				.setLastUpdatedOn(new Date())
				.build();
	}
	
	/**
	 * The key combines the org entity's id with the organization's id, and the city is copied from
	 * area.getCity(), so area must be non-null and should already have its city set.
	 */
	public static Store createStore(Organization org, Area area, OrgEntity orgEntity){
		return StoreBuilder.store()
				.setActive(true)
				.setPk(new Store.StorePK(orgEntity.getId(),org.getId()))
				.setArea(area)
				.setCity(area.getCity())
				.setEmail("staging.store@mail.example")
				.setExternalId("ABC")
				.setExternalId1("DEF")
				.setExternalId2("XYZ")
				.setLandLineNumber("987982787")
				.setLastUpdatedBy(-1)
				.setLastUpdatedOn(new Date())
				.setLatitude("232321323")
				.setLongitude("233433423")
				.setMobileNumber("23423232")
				.setOrganization(org)
				.setTimeZoneOffset("122")
				.setOrgEntity(orgEntity)
				.build();
	}
	
	/**
	 * Builds the key from the same org entity id and organization id pair that createStore uses,
	 * so a store and unit built from one org entity have matching key values.
	 */
	public static StoreUnit createStoreUnit(Organization org, Store store, OrgEntity orgEntity, LoggableUser loggableUser){
		return StoreUnitBuilder.storeUnit()
				.setPk(new StoreUnit.StoreUnitPK(orgEntity.getId(),org.getId()))
				.setStore(store)
				.setActive(true)
				.setClientType(OrgEntityType.TILL)
				.setClientVersionNum("1")
				.setEstablishedOn(new Date())
				.setOrganization(org)
				.setLastLogin(new Date())
				.setLastUpdatedBy(-1)
				.setLastUpdatedOn(new Date())
				.setZoneId(-1)
				.setOrgEntity(orgEntity)
				.build();
	}
	
	
	/**
	 * The key comes from the customer's own id and organization id, not from org, so customer
	 * should belong to org; points, lifetime points and purchases start at zero, and the store
	 * unit's id is recorded as both last updater and base store.
	 */
	public static Loyalty createLoyalty(User customer, String slabName, int slabNumber, String externalId, StoreUnit storeUnit, Organization org){
		return LoyaltyBuilder.loyalty().setPk(new Loyalty.LoyaltyPK(customer.getId(), customer.getOrgId()))
									   .setOrganization(org)
									   .setUser(customer)
									   .setLoyaltyPoints(0.0d)
									   .setLifetimePoints(0l)
									   .setLifetimePurchases(0l)
									   .setSlabName(slabName)
									   .setSlabNumber(slabNumber)
									   .setExternalId(externalId)
									   .setJoined(new Date())
									   .setRegisteredBy(storeUnit)
									   .setLastUpdated(new Date())
									   .setLastUpdatedBy(storeUnit.getId())
									   .setBaseStore(storeUnit.getId())
									   .build();
	}
	
	/**
	 * The user comes from the loyalty record, and billAmount sets both net and gross amounts while
	 * discount is stored separately and not subtracted: amount 100 with discount 10 gives net 100
	 * and gross 100.
	 */
	public static Bill createBill(Loyalty loyalty, String billNumber, Date billDate, float billAmount, StoreUnit storeUnit, float discount, Organization org){
		return BillBuilder.bill().setOrganization(org)
								 .setPk(new Bill.BillPK(org.getId()))
								 .setUser(loyalty.getUser())
								 .setLoyalty(loyalty)
								 .setBillNumber(billNumber)
								 .setBillDate(billDate)
								 .setNotes("bill")
								 .setBillAmount(billAmount)
								 .setPoints(0.0d)
								 .setEnteredBy(storeUnit)
								 .setBillGrossAmount(billAmount)
								 .setBillDiscount(discount)
								 .setOutlierStatus(OutlierStatus.NORMAL)
								 .build();
	}
	
	/**
	 * Each numeric argument is copied straight through and none is derived from another, so the
	 * caller must keep them consistent: quantity 2 at rate 50 needs value 100 if the test expects
	 * that.
	 */
	public static BillLineitem createBillLineItem(Bill bill, User customer, StoreUnit storeUnit, Organization org, float amount, int serialId, float discountValue, float qty, float value, float rate){
		return BillLineitemBuilder.billLineitem().setBill(bill)
										   .setUser(customer)
										   .setAmount(amount)
										   .setDescription("Test Billline item")
										   .setDiscountValue(discountValue)
										   .setQuantity(qty)
										   .setOrganization(org)
										   .setValue(value)
										   .setRate(rate)
										   .setStore(storeUnit)
										   .setSerial(serialId)
										   .build();
	}
	
	
	/**
	 * Same as the overload above, but also sets the item code to the inventory master's SKU,
	 * linking the line item to that record by code; inventoryMaster must be non-null.
	 */
	public static BillLineitem createBillLineItem(Bill bill, User customer, StoreUnit storeUnit, Organization org, float amount, int serialId, float discountValue, float qty, float value, float rate, InventoryMaster inventoryMaster){
		return BillLineitemBuilder.billLineitem().setBill(bill)
										   .setUser(customer)
										   .setAmount(amount)
										   .setDescription("Test Billline item")
										   .setDiscountValue(discountValue)
										   .setQuantity(qty)
										   .setOrganization(org)
										   .setValue(value)
										   .setRate(rate)
										   .setStore(storeUnit)
										   .setSerial(serialId)
										   .setItemCode(inventoryMaster.getItemSku())
										   .build();
	}
	
	/*********** Inventory Related ***************/
	
	
	public static InventoryItemAttribute buildInventoryItemAttribute(Organization org, String name, boolean enumAttribute, InventoryItemAttribute.ExtractionRuleType extractionRuleType, String extractionRuleData, InventoryItemAttribute.Type type, boolean softEnum, boolean useInDump){
		// Uses the constructor and setters instead of a builder, and every option comes from the
		// parameters, so no sample values are added.
		InventoryItemAttribute itemAttributeBean = new InventoryItemAttribute();
		itemAttributeBean.setOrganization(org);
		itemAttributeBean.setName(name);
		itemAttributeBean.setEnumAttribute(enumAttribute);
		itemAttributeBean.setExtractionRuleType(extractionRuleType);
		itemAttributeBean.setExtractionRuleData(extractionRuleData);
		itemAttributeBean.setType(type);
		itemAttributeBean.setSoftEnumAttribute(softEnum);
		itemAttributeBean.setUseInDump(useInDump);
		
		return itemAttributeBean;
	}

	public static InventoryItemAttributeValue buildInventoryItemAttributeValue(Organization organization,
																			   InventoryItemAttribute inventoryItemAttribute,
																			   String valueName, String valueCode) {
		// buildInventoryItem later reads the attribute back from this value, so the pairing made
		// here decides the item's attribute.
		return new InventoryItemAttributeValueBuilder().setOrganization(organization).setAttribute(inventoryItemAttribute)
				.setValueName(valueName).setValueCode(valueCode).build();
	}
	
	public static InventoryMaster buildInventoryMaster(Organization organization, String itemSku, String ean, float price,
													   String description, Date addedOn) {
		// Every field comes from the arguments; addedOn is not defaulted to the current time.
		return new InventoryMasterBuilder().setOrganization(organization).setItemSku(itemSku).setItemEan(ean).setPrice(price)
										   .setDescription(description).setAddedOn(addedOn).build();
	}

	public static InventoryItem buildInventoryItem(Organization organization, InventoryMaster inventoryMaster,
			InventoryItemAttributeValue attributeValue) {
		// The attribute is taken from attributeValue instead of being passed in, so the item's
		// attribute and value agree; attributeValue must be non-null.
		return new InventoryItemBuilder().setOrganization(organization).setInventoryMaster(inventoryMaster)
				.setAttribute(attributeValue.getAttribute()).setAttributeValue(attributeValue).build();
	}
	
	public static Cluster buildCluster(Organization organization, String name, String type, String valueType, DataTypeForClient dataTypeForClient,
			boolean syncToClient, String paramsJson, Date createdOn) {
		
		// paramsJson is passed through as an unparsed string, with no check that it is valid JSON.
		return new ClusterBuilder().setOrganization(organization).setName(name).setType(type).setValueType(valueType)
				.setDataTypeForClient(dataTypeForClient).setSyncToClient(syncToClient).setParamsJson(paramsJson).setCreatedOn(createdOn).build();
		
	}
	
	
	public static ClusterValue buildClusterValue(Cluster cluster, Organization organization, String value) {
		
		// buildClusterUserAssignment takes both a cluster and a value, so the value should be
		// built from the cluster it will be assigned with.
		return new ClusterValueBuilder().setOrganization(organization).setCluster(cluster).setValue(value).build();
		
	}
	
	
	public static ClusterUserAssignment buildClusterUserAssignment(Organization organization, User user, Cluster cluster,
																   ClusterValue clusterValue,long addedBy,
																   Date addedOn, Date lastUpdated) {
		// addedBy is a plain id rather than an entity, and every date comes from the caller.
		return new ClusterUserAssignmentBuilder().setOrganization(organization).setUser(user).setCluster(cluster)
				.setClusterValue(clusterValue).setAddedBy(addedBy).setAddedOn(addedOn)
				.setLastUpdated(lastUpdated).build();

	}

	
}
